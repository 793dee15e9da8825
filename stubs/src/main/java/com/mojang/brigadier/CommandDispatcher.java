// Plain stand-in for com.mojang.brigadier.CommandDispatcher, written for this project.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

/** A command tree; parse walks it word by word (literal or argument per word), execute runs the last node's command. */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public ParseResults<S> parse(String command, S source) {
        StringReader reader = new StringReader(command);
        CommandContextBuilder<S> context = new CommandContextBuilder<>(source, root);
        CommandNode<S> node = root;
        CommandSyntaxException error = null;
        while (reader.canRead()) {
            if (node != root) {
                if (reader.peek() != ' ') {
                    error = new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
                    break;
                }
                reader.skip();
            }
            CommandNode<S> next = null;
            int start = reader.getCursor();
            // The first usable child that parses wins, in insertion order, so an argument added
            // before a literal takes the literal's word; Brigadier takes a matching literal alone,
            // and otherwise ranks the parses of all arguments.
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) {
                    continue;
                }
                reader.setCursor(start);
                if (child instanceof LiteralCommandNode) {
                    if (reader.readUnquotedString().equals(child.getName())) {
                        next = child;
                        break;
                    }
                } else if (child instanceof ArgumentCommandNode) {
                    try {
                        Object value = ((ArgumentCommandNode<S, ?>) child).getType().parse(reader);
                        if (reader.canRead() && reader.peek() != ' ') {
                            throw new CommandSyntaxException("Incorrect argument for command");
                        }
                        context.withArgument(child.getName(), value);
                        next = child;
                        break;
                    } catch (CommandSyntaxException e) {
                        error = e;
                    }
                }
            }
            if (next == null) {
                reader.setCursor(start);
                if (error == null) {
                    error = new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command");
                }
                break;
            }
            error = null;
            context.withNode(next);
            node = next;
        }
        return new ParseResults<>(context, reader, error);
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getError() != null) {
            throw parse.getError();
        }
        if (parse.getContext().getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        // There are no redirects, forks or result consumers here: the one matched command runs and
        // its value is returned.
        return parse.getContext().getCommand().run(parse.getContext().build());
    }
}
