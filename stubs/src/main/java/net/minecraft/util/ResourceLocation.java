// Plain stand-in for net.minecraft.util.ResourceLocation, written for this project.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;

    public ResourceLocation(String id) {
        int i = id.indexOf(':');
        // Unlike the game, an empty namespace, as in ":stone" or the two-argument form, stays ""
        // rather than becoming minecraft.
        this.namespace = i >= 0 ? id.substring(0, i) : "minecraft";
        this.path = i >= 0 ? id.substring(i + 1) : id;
        check(this.namespace, this.path);
    }

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
        check(namespace, path);
    }

    private static void check(String namespace, String path) {
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/._-]*")) {
            // The game throws ResourceLocationException here.
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in resource location: " + namespace + ":" + path);
        }
    }

    /** tryCreate: null when the id is not valid. */
    public static ResourceLocation func_208304_a(String id) {
        try {
            return new ResourceLocation(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String func_110623_a() {
        return path;
    }

    public String func_110624_b() {
        return namespace;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && ((ResourceLocation) o).namespace.equals(namespace) && ((ResourceLocation) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
