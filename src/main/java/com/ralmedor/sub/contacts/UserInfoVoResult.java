/*
 * Pins PageDataResult's type parameter to UserInfoVo and adds no members of its own.
 */
package com.ralmedor.sub.contacts;

import com.ralmedor.eproject.model.api.base.result.PageDataResult;

public class UserInfoVoResult extends PageDataResult<UserInfoVo> {
    
}
