// Plain stand-in for com.mojang.brigadier.tree.LiteralCommandNode, written for this project.
package com.mojang.brigadier.tree;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;

/**
 * Unlike Brigadier's, its constructor takes no redirect, modifier or forks arguments.
 */
public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(command, requirement);
        this.literal = literal;
    }

    @Override
    public String getName() {
        return literal;
    }
}
