/*
 * Gson TypeToken capturing SectionContentModel<ShowModel> for parsing show sections.
 */
package com.privetec.android.speakerswire.section

import com.google.gson.reflect.TypeToken
import com.privetec.android.speakerswire.models.SectionContentModel
import com.privetec.android.speakerswire.models.ShowModel

class ShowSectionType : TypeToken<SectionContentModel<ShowModel>>()
