// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public record Level(boolean isClientSide, List<Entity> entities) {
    public Level(boolean isClientSide) { this(isClientSide, new ArrayList<>()); }

    public List<Player> players() { return getEntitiesOfClass(Player.class, null); }

    // A null box means the whole level.
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && (box == null || box.intersects(e.getBoundingBox())))
            .map(type::cast).toList();
    }

    /**
     * Returns nothing; Minecraft's addFreshEntity returns whether the entity was added.
     */
    public void addFreshEntity(Entity entity) { entities.add(entity); }
}
