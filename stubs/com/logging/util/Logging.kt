// Stand-in for the file logger's debug call under the name com.logging.util.spnd_d (the same
// unidentified logger as com.c.a; names kept as called): a top-level function, as it is imported.
package com.logging.util

fun spnd_d(tag: String, message: String) {
    com.c.a.a_2.b(tag, message)
}
