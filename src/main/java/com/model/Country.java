package com.model;

/** Named by CurrencyFragment only as a field type; nothing fills it. */
public class Country {
}
