// Plain stand-in for top.theillusivec4.curios.client.render.CuriosLayer, written for this project.
package top.theillusivec4.curios.client.render;

public class CuriosLayer {
}
