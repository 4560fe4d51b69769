/*
 * Holds a clock and a map of per-key values that are compared by value. The constructor rejects
 * either null with a NullPointerException carrying the given message. The map is stored as passed,
 * so later changes to it also change equality and the hash.
 */
package app.scheduler;

import time.Clock;

import scheduling.ScheduleKey;

import java.util.Map;
import java.util.Objects;

public final class SchedulerConfig extends AbstractSchedulerConfig {
    public final Clock clock;
    public final Map<ScheduleKey, ConfigValue> values;

    public SchedulerConfig(Clock clock, Map<ScheduleKey, ConfigValue> values) {
        Objects.requireNonNull(clock, "Null clock");
        this.clock = clock;
        Objects.requireNonNull(values, "Null values");
        this.values = values;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality holds against any AbstractSchedulerConfig whose e() and h() return equal
        // values, not only against this class.
        if (obj instanceof AbstractSchedulerConfig) {
            AbstractSchedulerConfig other = (AbstractSchedulerConfig) obj;
            return this.clock.equals(other.e()) && this.values.equals(other.h());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes with the multiplier 1000003 and uses only clock and values,
        // matching equals.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public Clock e() {
        return this.clock;
    }

    @Override
    public Map<ScheduleKey, ConfigValue> h() {
        return this.values;
    }

    @Override
    public String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
