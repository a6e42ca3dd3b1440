/*
 * Gson TypeToken capturing SectionContentModel<UserModel> for parsing user sections.
 */
package com.privetec.android.speakerswire.section

import com.google.gson.reflect.TypeToken
import com.privetec.android.speakerswire.models.SectionContentModel
import com.privetec.android.speakerswire.models.UserModel

class UserSectionType : TypeToken<SectionContentModel<UserModel>>()
