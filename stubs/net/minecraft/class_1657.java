// Stand-in for PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1656 abilities = new class_1656();
    public class_2561 lastMessage;

    public void method_7353(class_2561 message, boolean overlay) { lastMessage = message; }
    public class_1656 method_31549() { return abilities; }
    /**
     * Gives null, unlike Minecraft, which returns the block position.
     */
    public Object method_24515() { return null; }

    public static class class_1656 { public boolean field_7477; }
}
