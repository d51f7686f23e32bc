// Stand-in for Forge's RegisterKeyMappingsEvent: the mappings registered through it.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent extends ArrayList<KeyMapping> {
    public void register(KeyMapping mapping) { add(mapping); }
}
