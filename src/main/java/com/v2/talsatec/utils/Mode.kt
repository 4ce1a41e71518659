/*
 * Renaming a constant makes valueOf throw for names saved before.
 */
package com.v2.talsatec.utils

/**
 * Routing mode. The name is what ModeViewModel saves under "mode" and reads back with valueOf.
 */
enum class Mode {
    Global,
    Direct,
    Proxy
}
