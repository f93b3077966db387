package app.prefs

/** A settings field's onValueChange: SettingsChangeCallback 1 stores the driver name, 2 the car number. */
typealias PreferenceStateLambda = app.trip.SettingsChangeCallback
