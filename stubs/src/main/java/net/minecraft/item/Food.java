// Plain stand-in for net.minecraft.item.Food, written for this project.
package net.minecraft.item;

public class Food {
    private final int healing;
    private final float saturation;

    private Food(int healing, float saturation) {
        this.healing = healing;
        this.saturation = saturation;
    }

    /** getHealing: hunger points restored */
    public int func_221466_a() {
        return healing;
    }

    /** getSaturation: saturation modifier */
    public float func_221469_b() {
        return saturation;
    }

    /**
     * Only hunger and saturation are kept, while Minecraft's builder also sets meat,
     * always-edible, fast eating and effects.
     */
    public static class Builder {
        private int healing;
        private float saturation;

        /** hunger */
        public Builder func_221456_a(int healing) {
            this.healing = healing;
            return this;
        }

        /** saturation */
        public Builder func_221454_a(float saturation) {
            this.saturation = saturation;
            return this;
        }

        /** build */
        public Food func_221453_d() {
            return new Food(healing, saturation);
        }
    }
}
