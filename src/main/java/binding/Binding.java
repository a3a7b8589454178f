package binding;

/**
 * What a callback is bound to.
 */
public class Binding {
}
