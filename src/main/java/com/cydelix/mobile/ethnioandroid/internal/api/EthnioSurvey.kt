package com.cydelix.mobile.ethnioandroid.internal.api

/**
 * The survey the service answers with. [default], with no id, stands for "no active survey".
 */
internal data class EthnioSurvey(val id: String? = null) {
    companion object {
        /**
         * As a data class, any EthnioSurvey with a null id equals this one.
         */
        val default = EthnioSurvey()
    }
}
