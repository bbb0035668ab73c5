package com.cydelix.mobile.android.aws.signing

/**
 * Where signed requests go: the AWS region and service name that enter the credential scope.
 */
data class AwsSigningConfig(val region: String, val service: String)
