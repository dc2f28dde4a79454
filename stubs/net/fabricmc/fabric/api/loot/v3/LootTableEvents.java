// Stand-in for LootTableEvents.
package net.fabricmc.fabric.api.loot.v3;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public class LootTableEvents {
    public static final Event<Modify> MODIFY = new Event<>();

    public interface Modify { void modifyLootTable(class_5321<class_52> key, class_52.class_53 table, LootTableSource source, Object registries); }

    /**
     * A record of the flag, unlike Fabric's LootTableSource enum.
     */
    public record LootTableSource(boolean isBuiltin) {}
}
