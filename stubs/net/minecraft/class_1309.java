// Stand-in for LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_1324 maxHealth = new class_1324();
    public float health = 20;

    public class_1324 method_5996(class_5134 attribute) { return maxHealth; }
    public float method_6032() { return health; }
    /**
     * Stores health unclamped, unlike Minecraft, which clamps to max health.
     */
    public void method_6033(float health) { this.health = health; }
    public void method_6019(class_1268 hand) {}
}
