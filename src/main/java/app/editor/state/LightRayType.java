/*
 * Enumerates twelve constants; anything using ordinal() or values() depends on this order.
 */
package app.editor.state;

public enum LightRayType {
        LENSFLARE,
        SUNLIGHT,
        LIGHT,
        SMOKE,
        CLOUD,
        LEAF,
        HEARTSAEDW,
        ASTHETIC,
        LIGHTLEAK,
        NILON,
        SCATCH,
        SHADOW
}
