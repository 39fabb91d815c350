/*
 * Maps the account answer onto nested beans. The principal holds the account ids and names, a list
 * of authority entries and one organ entity. Every field has a getter and no setter.
 */
package com.ralmedor.coal.mvp.model.entity;

import java.util.List;

/**
 * The signed-in account (sys/rest/user): {"principal": {id, loginId, username, realName,
 * authorities: [{authority}], nhsOrganEntity: {organId, organName, organCode, organKind}}}.
 */
public class UserInfoVO {

    /**
     * Stays null when the answer has no principal, and getPrincipal hands that null on to the
     * caller.
     */
    private PrincipalBeanX principal;

    public PrincipalBeanX getPrincipal() {
        return principal;
    }

    public static class PrincipalBeanX {
        private String id;
        private String loginId;
        private String username;
        private String realName;

        public String getId() {
            return id;
        }

        public String getLoginId() {
            return loginId;
        }

        public String getUsername() {
            return username;
        }

        public String getRealName() {
            return realName;
        }

        /**
         * Each entry wraps one authority string, so checking for a role means going through the
         * list and comparing each getAuthority value.
         */
        private List<AuthoritiesBeanXX> authorities;
        /**
         * A single organ object, not a list, and null when the answer has none.
         */
        private NhsOrganEntityBeanX nhsOrganEntity;

        public List<AuthoritiesBeanXX> getAuthorities() {
            return authorities;
        }

        public NhsOrganEntityBeanX getNhsOrganEntity() {
            return nhsOrganEntity;
        }

        public static class AuthoritiesBeanXX {
            private String authority;

            public String getAuthority() {
                return authority;
            }
        }

        public static class NhsOrganEntityBeanX {
            /**
             * All four organ fields are strings, including organKind.
             */
            private String organId;
            private String organName;
            private String organCode;
            private String organKind;

            public String getOrganId() {
                return organId;
            }

            public String getOrganName() {
                return organName;
            }

            public String getOrganCode() {
                return organCode;
            }

            public String getOrganKind() {
                return organKind;
            }
        }
    }
}
