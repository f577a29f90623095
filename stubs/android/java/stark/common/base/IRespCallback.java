// Stand-in for the stark.common framework: the response callback, another name for ResultCallback.
package stark.common.base;

public interface IRespCallback<T> extends ResultCallback<T> {
}
