// Plain stand-in for xyz.pixelatedw.mineminenomi.api.math.EasingFunction, written for this project.
package xyz.pixelatedw.mineminenomi.api.math;

/** Maps animation progress (0..1) to eased progress. */
@FunctionalInterface
public interface EasingFunction {
    EasingFunction ELASTIC_OUT = t -> {
        if (t <= 0 || t >= 1) {
            return t <= 0 ? 0 : 1;
        }
        return (float) (Math.pow(2, -10 * t) * Math.sin((t * 10 - 0.75) * (2 * Math.PI / 3)) + 1);
    };

    float apply(float t);
}
