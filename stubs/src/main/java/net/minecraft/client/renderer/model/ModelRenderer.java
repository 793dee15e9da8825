// Plain stand-in for net.minecraft.client.renderer.model.ModelRenderer, written for this project.
package net.minecraft.client.renderer.model;

public class ModelRenderer {
}
