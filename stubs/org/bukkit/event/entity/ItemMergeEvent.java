// Paper API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Item;

// getEntity merges away into getTarget.
public record ItemMergeEvent(Item getEntity, Item getTarget) {
}
