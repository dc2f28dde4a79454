// Stand-in for ItemGroupEvents.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public class ItemGroupEvents {
    private static final Event<ModifyEntries> FOOD_AND_DRINKS = new Event<>();

    /**
     * Ignores the group, unlike Fabric's per-group events.
     */
    public static Event<ModifyEntries> modifyEntriesEvent(class_7706 group) { return FOOD_AND_DRINKS; }

    public interface ModifyEntries { void modifyEntries(Entries entries); }

    public interface Entries { void method_45421(class_1792 item); }
}
