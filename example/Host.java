// The host's part, as Fabric Loader and the game play it.
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.*;

public class Host {
    public static void main(String[] args) throws Exception {
        // Reads fabric.mod.json from the classpath, takes the first class named in its "main"
        // array, and runs its onInitialize, which fills the static event lists used below.
        String modJson = new String(Host.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        ((ModInitializer) Class.forName(modJson.replaceAll("(?s).*\"main\": \\[\"(.+?)\".*", "$1")).getConstructor().newInstance()).onInitialize();

        var chest = new class_52.class_53();
        // Fires every loot-table listener once for the igloo chest as a builtin table, with null
        // registries, adding any pools to the empty list.
        LootTableEvents.MODIFY.forEach(listener -> listener.modifyLootTable(new class_5321<>(class_2960.method_60655("minecraft", "chests/igloo")), chest, new LootTableEvents.LootTableSource(true), null));

        // Gives null if initialization registered nothing under this id, and the calls below then
        // fail.
        var heart = class_7923.field_41178.get(class_2960.method_60655("lifestealhearts", "heart"));
        class_3222 eater = new class_3222(), killer = new class_3222();
        var stack = new class_1799(16);
        // Calls use and then finish eating on a world built with false; the stack of 16 shows how
        // many items finishing consumes.
        heart.method_7836(new class_1937(false), eater, class_1268.field_5808);
        heart.method_7861(stack, new class_1937(false), eater);
        System.out.println(chest + "\nEater: " + eater.maxHealth.baseValue + " " + eater.lastMessage + ", Hearts left: " + stack.count);

        // The damage source names killer, so each death listener sees eater as the victim of
        // killer.
        ServerLivingEntityEvents.AFTER_DEATH.forEach(listener -> listener.afterDeath(eater, new class_1282(killer)));
        System.out.println("Victim: " + eater.maxHealth.baseValue + " " + eater.lastMessage + "\nKiller: " + killer.maxHealth.baseValue + " " + killer.lastMessage);
    }
}
