/*
 * Returns the one shared GlobalStatisticsSerializer instance for GlobalStatistics values.
 */
package app.talsatec.model;

import kotlinx.serialization.KSerializer;

public final class GlobalStatisticsCompanion {

    public final KSerializer serializer() {
        return GlobalStatisticsSerializer.INSTANCE;
    }
}
