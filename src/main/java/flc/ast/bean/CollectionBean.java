package flc.ast.bean;

/**
 * One collected url in the collection list, with its check state in edit mode.
 */
public class CollectionBean {
    /**
     * Both fields are public and mutable, with no checks on either.
     */
    public boolean selected;
    public String url;

    public CollectionBean(boolean selected, String url) {
        this.selected = selected;
        this.url = url;
    }
}
