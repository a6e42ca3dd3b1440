/*
 * Gson TypeToken capturing SectionContentModel<ChannelModel> so that channel sections are parsed
 * with ChannelModel.
 */
package com.privetec.android.speakerswire.section

import com.google.gson.reflect.TypeToken
import com.privetec.android.speakerswire.models.ChannelModel
import com.privetec.android.speakerswire.models.SectionContentModel

class ChannelSectionType : TypeToken<SectionContentModel<ChannelModel>>()
