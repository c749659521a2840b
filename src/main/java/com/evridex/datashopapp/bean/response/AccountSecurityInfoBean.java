/*
 * Lombok bean holding phone, userId, a ThirdAccountDTO list and one VerifiedMapDTO, each of them a
 * static nested Lombok bean.
 */
package com.evridex.datashopapp.bean.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AccountSecurityInfoBean {

    private String phone;
    private List<ThirdAccountDTO> thirdAccount;
    private String userId;
    private VerifiedMapDTO verifiedMap;

    @Data
    public static class VerifiedMapDTO implements Serializable {

        private Integer authType;
        private String enterpriseName;
        private Integer isVerified;
        private String socialCreditCode;
        private String userName;
        private String idNumber;
    }

    @Data
    public static class ThirdAccountDTO {

        private Integer type;
        /**
         * Because this field is a Boolean wrapper, Lombok names its getter getIsBinding rather
         * than isIsBinding, and the value may be null.
         */
        private Boolean isBinding;
        private String nickName;
    }
}
