/*
 * Has no instance state; its companion only supplies field-name strings for a user record's dates,
 * country code, name and app ids.
 */
package com.zalrenix.android.firebase.model

class UserEntity {

    companion object {
        const val FIELD_USER_CREATE_DATE = "create_date"
        const val FIELD_USER_UPDATE_DATE = "update_date"
        const val FIELD_USER_COUNTRY_CODE = "country_code"
        const val FIELD_USER_IS_NOT_NEW_USER = "is_not_new_user"
        const val FIELD_USER_NAME = "name"
        const val FIELD_USER_APP_IDS = "app_ids"
    }
}
