// Plain stand-in for net.minecraft.util.text.IFormattableTextComponent, written for this project.
package net.minecraft.util.text;

import java.util.function.UnaryOperator;

public interface IFormattableTextComponent extends ITextComponent {
    /** setStyle */
    IFormattableTextComponent func_230530_a_(Style style);

    Style func_150256_b();

    /** modifyStyle */
    default IFormattableTextComponent func_240700_a_(UnaryOperator<Style> modifier) {
        return func_230530_a_(modifier.apply(func_150256_b()));
    }

    /** mergeStyle */
    default IFormattableTextComponent func_240699_a_(TextFormatting formatting) {
        return func_230530_a_(func_150256_b().func_240712_a_(formatting));
    }
}
