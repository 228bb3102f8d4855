package dev.melberel.encumbrance.compat;

import dev.melberel.encumbrance.Constants;
import dev.melberel.encumbrance.platform.Services;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.OptionalDouble;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Optional integration with Sable, as shipped with Create Aeronautics.
 *
 * Sable assigns block states a mass through its block property API, which is
 * read here by reflection and used as a source of encumbrance weights.
 *
 * If Sable is missing, or its API cannot be found, this degrades silently and
 * Encumbrance keeps using its bundled mass tags.
 */
public final class SableCompat {
    private static final String TYPES_CLASS =
            "dev.ryanhcode.sable.physics.config.block_properties.PhysicsBlockPropertyTypes";
    private static final String EXTENSION_CLASS =
            "dev.ryanhcode.sable.mixinterface.block_properties.BlockStateExtension";

    private static boolean initialized;
    private static boolean available;

    private static Field massField;
    private static Method getProperty;

    private SableCompat() {}

    public static boolean isAvailable() {
        init();
        return available;
    }

    /**
     * The mass Sable assigns to the block state, or empty when Sable is
     * unavailable or does not report a numeric mass.
     */
    public static OptionalDouble getMass(BlockState state) {
        if (!isAvailable()) {
            return OptionalDouble.empty();
        }
        try {
            // PhysicsBlockPropertyTypes.MASS holds a registry object whose get()
            // yields the property type to look up.
            Object registryObject = massField.get(null);
            // Resolved on the runtime class of the registry object each call, since the wrapper
            // type is not referenced directly.
            Object propertyType = registryObject.getClass().getMethod("get").invoke(registryObject);
            Object value = getProperty.invoke(state, propertyType);
            // A null or non-numeric value yields empty but leaves Sable enabled for other states.
            if (value instanceof Number number) {
                return OptionalDouble.of(number.doubleValue());
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Sable exists but its API did not match what was expected. Stop
            // asking and let the bundled mass tags take over.
            Constants.LOG.warn("Sable mass lookup failed, falling back to bundled mass tags from now on", e);
            // Since initialized is already true, init never resets this, so every later call
            // returns empty.
            available = false;
        }
        return OptionalDouble.empty();
    }

    private static synchronized void init() {
        if (initialized) {
            return;
        }
        // Set before probing so an absent or unmatched Sable is checked only once; later calls
        // return the cached result without retrying.
        initialized = true;

        if (!Services.PLATFORM.isModLoaded("sable")) {
            return;
        }
        try {
            Class<?> types = Class.forName(TYPES_CLASS);
            Class<?> extension = Class.forName(EXTENSION_CLASS);

            massField = types.getField("MASS");
            // Find the single-argument sable$getProperty accessor.
            for (Method method : extension.getMethods()) {
                // Only the single-argument overload matches the call in getMass, which passes the
                // property type alone.
                if (method.getName().equals("sable$getProperty") && method.getParameterCount() == 1) {
                    getProperty = method;
                    break;
                }
            }
            // Availability needs the accessor as well as MASS; the field alone never enables
            // lookups.
            available = getProperty != null;

            if (available) {
                Constants.LOG.info("Sable detected: using Create Aeronautics block masses (kpg)");
            } else {
                Constants.LOG.warn("Sable detected but its block property API was not found; using bundled mass tags");
            }
        } catch (ReflectiveOperationException | LinkageError e) {
            Constants.LOG.warn("Sable detected but could not be hooked; using bundled mass tags", e);
        }
    }
}
