package values

import com.albevo.featuretoggle.entity.FeatureTitled

/**
 * One A/B test the debug screen can override: its definition (class and the value shown while no
 * override is saved).
 */
class AbTestValue(val definition: Definition) {
    class Definition(val type: Class<*>, val defaultValue: FeatureTitled)
}
