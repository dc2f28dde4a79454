// Stand-in for World.
package net.minecraft;

public record class_1937(boolean method_8608) {
    /**
     * Plays no sound, unlike Minecraft.
     */
    public void method_8396(class_1657 except, Object pos, class_3417 sound, class_3419 category, float volume, float pitch) {}
    public class_5819 method_8409() { return () -> (float) Math.random(); }

    public interface class_5819 { float method_43057(); }
}
