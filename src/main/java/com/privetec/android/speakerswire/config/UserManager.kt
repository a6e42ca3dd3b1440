package com.privetec.android.speakerswire.config

/** The signed-in user's session is kept by SessionManager; most callers name it UserManager. */
typealias UserManager = SessionManager
