// Plain stand-in for net.minecraft.entity.ai.attributes.AttributeModifier, written for this project.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(String name, double amount, Operation operation) {
        this(UUID.randomUUID(), name, amount, operation);
    }

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID func_111167_a() {
        return this.id;
    }

    public double func_111164_d() {
        return this.amount;
    }

    public Operation func_220375_c() {
        return this.operation;
    }

    @Override
    public String toString() {
        return "AttributeModifier[" + this.name + ", " + this.amount + ", " + this.operation + "]";
    }

    public enum Operation {
        ADDITION,
        MULTIPLY_BASE,
        MULTIPLY_TOTAL
    }
}
