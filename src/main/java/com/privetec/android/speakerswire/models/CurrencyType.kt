package com.privetec.android.speakerswire.models

/**
 * Each of these values represent the type of currency such as coins, gems
 */
enum class CurrencyType {
    /**
     * Gson reads and writes these by constant name, so renaming one changes the wire value.
     */
    COINS,
    GEMS,
    SWOO_MONEY,
    REAL_MONEY
}
