/*
 * Holds two mutable static base URL strings that currently have the same value.
 */
package com.evridex.datashopapp.config;

public class ApiUrls {
    public static String baseUrl = "https://shop.example";
    public static  String backupBaseUrl = "https://shop.example";
}
