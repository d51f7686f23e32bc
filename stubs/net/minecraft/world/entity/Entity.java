// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
    protected final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final AABB box;

    protected Entity(Level level, double x, double y, double z, double size) {
        this.level = level;
        // The box never changes here; Minecraft's moves with the entity.
        box = new AABB(x - size / 2, y, z - size / 2, x + size / 2, y + size, z + size / 2);
    }

    public UUID getUUID() { return uuid; }

    public AABB getBoundingBox() { return box; }
}
