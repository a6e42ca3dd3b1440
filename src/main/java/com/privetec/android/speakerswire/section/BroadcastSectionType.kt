/*
 * Gson TypeToken that keeps the generic type SectionContentModel<BroadcastDetail> at runtime
 * despite erasure, for parsing broadcast sections.
 */
package com.privetec.android.speakerswire.section

import com.google.gson.reflect.TypeToken
import com.privetec.android.speakerswire.models.BroadcastDetail
import com.privetec.android.speakerswire.models.SectionContentModel

class BroadcastSectionType : TypeToken<SectionContentModel<BroadcastDetail>>()
