package com.zenvetec.dream.model;

/**
 * The reply of update-profile.php: a status and a message, as in RegistrationResponse.
 */
public class UpdateResponse extends RegistrationResponse {
}
