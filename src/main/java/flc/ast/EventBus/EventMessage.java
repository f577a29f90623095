package flc.ast.EventBus;

/**
 * EventBus message; subscribers compare message with their own id.
 */
public class EventMessage {
    public String message;

    /**
     * The message is stored as given, with no check for null.
     */
    public EventMessage(String message) {
        this.message = message;
    }
}
