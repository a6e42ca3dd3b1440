/*
 * Describes one grid: its number list, an id read from "gridId" into cardId, and optional row and
 * column values. All four fields take part in equality, hashing and the text form, and the grid
 * list compares element by element in order.
 */
package com.privetec.android.speakerswire.models.bingo

import com.google.gson.annotations.SerializedName

class GridData {
    @SerializedName("grid")
    var grid:List<Int>?=null
    @SerializedName("gridId")
    var cardId:String? =null
    @SerializedName("row")
    var row:Int? =null
    @SerializedName("column")
    var column:Int? =null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridData) return false

        if (grid != other.grid) return false
        if (cardId != other.cardId) return false
        if (row != other.row) return false
        if (column != other.column) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields as ((grid*31 + cardId)*31 + row)*31 + column, with 0 for each null
        // field and Int overflow wrapping.
        var result = grid.hashCode()
        result = 31 * result + cardId.hashCode()
        result = 31 * result + row.hashCode()
        result = 31 * result + column.hashCode()
        return result
    }

    override fun toString(): String {
        return "GridData(grid=$grid, cardId=$cardId, row=$row, column=$column)"
    }
}
