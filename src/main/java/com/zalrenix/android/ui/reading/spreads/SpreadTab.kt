/*
 * Names the four spread tabs by page position, from 0 to 3.
 */
package com.zalrenix.android.ui.reading.spreads

sealed class SpreadTab{
    abstract val value:Int

    object SuggestedTab:SpreadTab(){
        override val value = 0
    }

    object AllSpreadTab:SpreadTab(){
        override val value = 1
    }

    object CustomSpreadTab: SpreadTab(){
        override val value = 2
    }

    object FavoritesTab: SpreadTab(){
        override val value = 3
    }

    companion object{
        /**
         * Any unmatched position, such as -1 or 5, falls back to SuggestedTab, as does 0.
         */
        fun fromPosition(position:Int):SpreadTab =when(position){
            AllSpreadTab.value -> AllSpreadTab
            CustomSpreadTab.value -> CustomSpreadTab
            FavoritesTab.value -> FavoritesTab
            else -> SuggestedTab
        }
    }
}
