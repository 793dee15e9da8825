// Plain stand-in for net.minecraft.util.ActionResult, written for this project.
package net.minecraft.util;

/**
 * Unlike the game class, gives no way to read back the type or the result.
 */
public class ActionResult<T> {
    private final ActionResultType type;
    private final T result;

    public ActionResult(ActionResultType type, T result) {
        this.type = type;
        this.result = result;
    }

    /** resultSuccess */
    public static <T> ActionResult<T> func_226248_a_(T result) {
        return new ActionResult<>(ActionResultType.SUCCESS, result);
    }

    /** resultPass */
    public static <T> ActionResult<T> func_226251_d_(T result) {
        return new ActionResult<>(ActionResultType.PASS, result);
    }
}
