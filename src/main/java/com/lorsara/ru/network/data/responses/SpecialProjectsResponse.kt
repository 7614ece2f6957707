package com.lorsara.ru.network.data.responses

/**
 * No caller reads the projects, so no field is mapped.
 */
class SpecialProjectsResponse
