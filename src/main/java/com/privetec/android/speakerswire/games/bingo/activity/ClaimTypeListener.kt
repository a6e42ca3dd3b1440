/*
 * A function object called with a chosen claim type. It dismisses the claim dialog held in
 * dialogRef, then passes the card and claim type to BingoActivity.forwardCardClaimed.
 */
package com.privetec.android.speakerswire.games.bingo.activity

import androidx.fragment.app.Fragment
import com.privetec.android.speakerswire.games.bingo.claim.ClaimDialogFragment
import com.privetec.android.speakerswire.games.bingo.model.ui.CardDefinition
import kotlin.jvm.internal.Ref

class ClaimTypeListener(val dialogRef: Ref.ObjectRef<Fragment>,
                        val activity: BingoActivity,
                        val definition: CardDefinition) : (Int) -> Unit {
    override fun invoke(claimType: Int) {
        onClaimTypeSelected(claimType)
    }

    fun onClaimTypeSelected(claimType: Int) {
        (dialogRef.element as ClaimDialogFragment).dismiss()
        BingoActivity.forwardCardClaimed(activity, definition, claimType)
    }
}
