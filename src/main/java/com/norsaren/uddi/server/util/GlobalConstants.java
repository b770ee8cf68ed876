/*
 * Defines three shared string constants; as interface fields they are implicitly public, static
 * and final.
 */
package com.norsaren.uddi.server.util;

public interface GlobalConstants
{
    static final String TMODEL_INSTANCE = "tmodel_instance";
    static final String INSTANCE_DETAIL = "instance_detail";
    static final String OVERVIEW_DOC    = "overview_doc";
}
