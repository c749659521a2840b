/*
 * Holds one record as plain mutable string and int fields, plus a nested child and parent record
 * of the same shape and a list of CommunicateRecordsBean entries. Lombok's @Data generates the
 * accessors, so their names follow the snake_case fields, for example getRequirement_code() and
 * setSate_name().
 */
package com.evridex.datashopapp.bean.response;

import java.util.List;

import lombok.Data;

/**
 * The generated equals and hashCode cover every field, so comparing two instances also calls
 * equals on child, parent and communicate_records.
 */
@Data
public class RemendDetailBean {

    private String requirement_code;
    private String name;
    /**
     * Int fields such as product_type, state and is_assigned default to 0 when never set, so an
     * unset value reads the same as an explicit 0.
     */
    private int product_type;
    private String expected_date;
    private String contact_person;
    private String contact_phone;
    private String describe;
    private String ref_file;
    private String create_user;
    private String create_time;
    private String update_user;
    private String update_time;
    private int state;
    private String child_requirement;
    private String create_subject;
    private int create_subject_type;
    private int is_assigned;
    private String parent_requirement;
    private String receive_user;
    private String receive_subject;
    private int receive_subject_type;
    private String product_type_name;
    private String sate_name;
    /**
     * child, parent and communicate_records stay null until a setter assigns them, so callers must
     * check before reading nested values.
     */
    private ChildBean child;
    private ParentBean parent;
    private List<CommunicateRecordsBean> communicate_records;

    /**
     * ChildBean is a non-static inner class, so code that builds one needs an enclosing instance,
     * as in bean.new ChildBean(). Its fields repeat the first 21 fields of the outer class.
     */
    @Data
    public class ChildBean {

        private String requirement_code;
        private String name;
        private int product_type;
        private String expected_date;
        private String contact_person;
        private String contact_phone;
        private String describe;
        private String ref_file;
        private String create_user;
        private String create_time;
        private String update_user;
        private String update_time;
        private int state;
        private String child_requirement;
        private String create_subject;
        private int create_subject_type;
        private int is_assigned;
        private String parent_requirement;
        private String receive_user;
        private String receive_subject;
        private int receive_subject_type;
    }

    /**
     * ParentBean has the same 21 fields as ChildBean but is a separate type, so a change to this
     * shape must be repeated in ChildBean and in the outer class.
     */
    @Data
    public class ParentBean {

        private String requirement_code;
        private String name;
        private int product_type;
        private String expected_date;
        private String contact_person;
        private String contact_phone;
        private String describe;
        private String ref_file;
        private String create_user;
        private String create_time;
        private String update_user;
        private String update_time;
        private int state;
        private String child_requirement;
        private String create_subject;
        private int create_subject_type;
        private int is_assigned;
        private String parent_requirement;
        private String receive_user;
        private String receive_subject;
        private int receive_subject_type;

    }
}
