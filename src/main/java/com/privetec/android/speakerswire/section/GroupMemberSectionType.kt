/*
 * Gson TypeToken for group member sections, with its type argument left as a wildcard.
 */
package com.privetec.android.speakerswire.section

import com.google.gson.reflect.TypeToken
import com.privetec.android.speakerswire.models.SectionContentModel

class GroupMemberSectionType : TypeToken<SectionContentModel<*>>()
