package com.braririo.old_core.app.data.api

/**
 * The core API service, built by Retrofit.
 */
interface CoreApiApp
